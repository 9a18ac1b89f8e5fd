// Stand-in for JVerification's AuthPageEventListener (cn.jiguang.verifysdk.api): events of the authorization page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int code, String message);
}
