/*
 * Collects static methods whose bodies are all empty. Each takes an h40 listener first and, apart
 * from x, an h40.a value second, followed by up to four more values such as ints, longs, strings,
 * exceptions or objects. Calling any of them has no effect: no argument is read, so nulls are
 * accepted, and nothing is returned, thrown or stored. The methods share no state, need no call
 * order, and the Deprecated markers change no behaviour.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.io.IOException;
import java.util.List;

public final class g40 {
    /**
     * Every argument is ignored, so a null listener or event is accepted and the method returns at
     * once.
     */
    public static void A(h40 listener, h40.a event, cg0 info, fg0 data) {}

    /**
     * The IOException is only received, never thrown or logged, so calling this cannot fail.
     */
    public static void B(h40 listener, h40.a event, cg0 info, fg0 data, IOException error, boolean flag) {}

    public static void C(h40 listener, h40.a event, cg0 info, fg0 data) {}

    /**
     * Deprecation here affects only compiler warnings at call sites; the call still does nothing.
     */
    @Deprecated
    public static void D(h40 listener, h40.a event, boolean flag) {}

    public static void E(h40 listener, h40.a event, long value) {}

    public static void F(h40 listener, h40.a event, q00 data, int value) {}

    public static void G(h40 listener, h40.a event, r00 data) {}

    public static void H(h40 listener, h40.a event, int value) {}

    public static void I(h40 listener, h40.a event, int value) {}

    public static void J(h40 listener, h40.a event, z00 data) {}

    public static void K(h40 listener, h40.a event, z00 data) {}

    public static void L(h40 listener, h40.a event) {}

    @Deprecated
    public static void M(h40 listener, h40.a event, boolean flag, int value) {}

    public static void N(h40 listener, h40.a event, r00 data) {}

    @Deprecated
    public static void O(h40 listener, h40.a event, int value) {}

    public static void P(h40 listener, h40.a event, c10.e first, c10.e second, int value) {}

    public static void Q(h40 listener, h40.a event, long value) {}

    public static void R(h40 listener, h40.a event, long value) {}

    @Deprecated
    public static void S(h40 listener, h40.a event) {}

    @Deprecated
    public static void T(h40 listener, h40.a event) {}

    public static void U(h40 listener, h40.a event, boolean flag) {}

    public static void V(h40 listener, h40.a event, int first, int second) {}

    public static void W(h40 listener, h40.a event, TrackSelectionParameters parameters) {}

    @Deprecated
    public static void X(h40 listener, h40.a event, yg0 first, ap0 second) {}

    public static void Y(h40 listener, h40.a event, s10 data) {}

    public static void Z(h40 listener, h40.a event, fg0 data) {}

    /**
     * Names such as a and a0 are distinct methods with unrelated parameter lists; neither calls
     * the other and both do nothing.
     */
    public static void a(h40 listener, h40.a event, z40 data) {}

    public static void a0(h40 listener, h40.a event, Exception error) {}

    public static void b(h40 listener, h40.a event, Exception error) {}

    @Deprecated
    public static void b0(h40 listener, h40.a event, String text, long value) {}

    @Deprecated
    public static void c(h40 listener, h40.a event, String text, long value) {}

    /**
     * Both long values are ignored, so no range or order between them is required.
     */
    public static void c0(h40 listener, h40.a event, String text, long first, long second) {}

    public static void d(h40 listener, h40.a event, String text, long first, long second) {}

    public static void d0(h40 listener, h40.a event, String text) {}

    public static void e(h40 listener, h40.a event, String text) {}

    public static void e0(h40 listener, h40.a event, e60 data) {}

    public static void f(h40 listener, h40.a event, e60 data) {}

    public static void f0(h40 listener, h40.a event, e60 data) {}

    @Deprecated
    public static void g(h40 listener, h40.a event, j00 data) {}

    public static void g0(h40 listener, h40.a event, long first, int second) {}

    public static void h(h40 listener, h40.a event, j00 data, i60 extra) {}

    @Deprecated
    public static void h0(h40 listener, h40.a event, j00 data) {}

    public static void i(h40 listener, h40.a event, long value) {}

    public static void i0(h40 listener, h40.a event, j00 data, i60 extra) {}

    public static void j(h40 listener, h40.a event, int value) {}

    @Deprecated
    public static void j0(h40 listener, h40.a event, int first, int second, int third, float value) {}

    public static void k(h40 listener, h40.a event, Exception error) {}

    public static void k0(h40 listener, h40.a event, float value) {}

    public static void l(h40 listener, h40.a event, c10.b data) {}

    /**
     * The raw List is never iterated, so its element types and size do not matter, and an empty or
     * null list behaves the same.
     */
    public static void m(h40 listener, h40.a event, List list) {}

    @Deprecated
    public static void n(h40 listener, h40.a event, int value, e60 data) {}

    @Deprecated
    public static void o(h40 listener, h40.a event, int value, e60 data) {}

    @Deprecated
    public static void p(h40 listener, h40.a event, int value, String text, long time) {}

    @Deprecated
    public static void q(h40 listener, h40.a event, int value, j00 data) {}

    public static void r(h40 listener, h40.a event, c00 data) {}

    public static void s(h40 listener, h40.a event, int value, boolean flag) {}

    public static void t(h40 listener, h40.a event, fg0 data) {}

    @Deprecated
    public static void u(h40 listener, h40.a event) {}

    public static void v(h40 listener, h40.a event, int value) {}

    public static void w(h40 listener, h40.a event) {}

    /**
     * The only method whose second parameter is a c10 and whose third is an h40.b; like the rest
     * it has an empty body.
     */
    public static void x(h40 listener, c10 source, h40.b data) {}

    public static void y(h40 listener, h40.a event, boolean flag) {}

    /**
     * Takes the same parameter list as A and C, yet all three are separate methods that do
     * nothing.
     */
    public static void z(h40 listener, h40.a event, cg0 info, fg0 data) {}
}
