/*
 * Builds Typefaces through framework API reached by reflection. The static block looks up
 * FontFamily, its no-argument constructor, addFontWeightStyle and
 * Typeface.createFromFamiliesWithDefault once. Both create methods follow the same order: make an
 * empty family with newFontFamily, add each font buffer with addFontWeightStyle, then wrap the
 * family in a one-element array for createTypeface. A missing buffer or a failed add makes them
 * return null rather than a partial typeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public class TypefaceApi21Builder extends TypefaceBuilder {

    public static final Class<?> fontFamilyClass;
    public static final Constructor<?> fontFamilyConstructor;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    static {
        Class<?> familyClass = null;
        Constructor<?> familyConstructor = null;
        Method addFontFromBufferMethod = null;
        Method createFromFamiliesWithDefaultMethod = null;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            final Constructor<?> fontFamilyCtor = familyClass.getConstructor();
            final Method addFontMethod = familyClass.getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            // Array.newInstance(...).getClass() yields the FontFamily[] class, which the lookup
            // needs to match the method's array parameter.
            final Method createFromFamiliesWithDefaultMethod2 = Typeface.class
                    .getMethod("createFromFamiliesWithDefault",
                            Array.newInstance(familyClass, 1).getClass());
            familyConstructor = fontFamilyCtor;
            addFontFromBufferMethod = addFontMethod;
            createFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod2;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.getClass().getName();
            // All four locals are assigned together only after every lookup succeeds, so any
            // failure leaves all four statics null.
            familyClass = null;
        }
        fontFamilyClass = familyClass;
        fontFamilyConstructor = familyConstructor;
        addFontWeightStyleMethod = addFontFromBufferMethod;
        createFromFamiliesMethod = createFromFamiliesWithDefaultMethod;
    }

    public static boolean addFontWeightStyle(Object familyObject, ByteBuffer buffer, int weight,
                                             int style, boolean isItalic) {
        try {
            // Passes null for the List parameter; reflection failures report false, so callers
            // treat them like a rejected font.
            return ((Boolean) addFontWeightStyleMethod.invoke(familyObject, buffer, weight, null,
                    style, isItalic));
        } catch (
                IllegalAccessException
                        | InvocationTargetException e) {
            return false;
        }
    }

    public static Typeface createTypeface(Object familyArray) {
        try {
            // The framework method takes an array of families, so the single family is placed in a
            // new array of length 1.
            Object familyArr = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArr, 0, familyArray);
            return ((Typeface) createFromFamiliesMethod.invoke(null, familyArr));
        } catch (IllegalAccessException
                | InvocationTargetException e) {
            return null;
        }
    }

    public static boolean isFontFamilyAvailable() {
        // A non-null method here implies the class, constructor and create method were also found.
        return (addFontWeightStyleMethod != null);
    }

    public static Object newFontFamily() {
        try {
            return fontFamilyConstructor.newInstance();
        } catch (
                IllegalAccessException
                        | InstantiationException
                        | InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontResourceParser.FontFamilyFilesEntry request, Resources resources,
                                       int style) {
        Object familyArray = newFontFamily();
        if (familyArray == null) {
            return null;
        }
        for (FontResourceParser.FontFileEntry entry : request.getEntries()) {
            // Each entry's font resource is copied into a buffer; the first entry that fails
            // aborts the whole family with null.
            ByteBuffer buffer = TypefaceUtils.copyResourceToBuffer(context, resources, entry.getResourceId());
            if (buffer == null) {
                return null;
            }
            if (!addFontWeightStyle(familyArray, buffer, entry.getTtcIndex(), entry.getWeight(), entry.isItalic())) {
                return null;
            }
        }

        return createTypeface(familyArray);
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context,
                                              CancellationSignal cancellationSignal,
                                              FontProvider.FontEntryInfo[] fonts, int style) {
        Object family = newFontFamily();
        if (family == null) {
            return null;
        }

        // Buffers are cached per Uri so entries sharing one file are mapped once. For example, two
        // entries with the same Uri cost one mapUriToBuffer call.
        SmallArrayMap<Uri, ByteBuffer> buffers = new SmallArrayMap<>();
        for (FontProvider.FontEntryInfo font : fonts) {
            Uri uri = font.getUri();

            ByteBuffer buffer = buffers.get(uri);
            if (buffer == null) {
                buffer = TypefaceUtils.mapUriToBuffer(context, cancellationSignal, uri);
                buffers.put(uri, buffer);
            }
            if (buffer == null) {
                return null;
            }

            if (!addFontWeightStyle(family, buffer, font.getTtcIndex(), font.getWeight(), font.isItalic())) {
                return null;
            }
        }

        Typeface typeface = createTypeface(family);
        if (typeface == null) {
            return null;
        }

        // Applies the requested style on top of the typeface built from the family.
        return Typeface.create(typeface, style);
    }
}
