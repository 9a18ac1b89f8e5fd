/*
 * Finds the largest texture size the GPU supports. It builds a throwaway EGL context on a small
 * 64×64 pbuffer surface, reads GL_MAX_TEXTURE_SIZE from it, and then releases the surface, context
 * and display. One path uses the EGL10 API with an OpenGL ES 1 context, the other EGL14 with an
 * OpenGL ES 2 context. getMaxTextureSize picks the path by API level and reports 0 when no
 * matching config exists or any Exception is thrown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * 最大纹理大小工具类，获取设备的最大纹理
 */
public class MaxTextureSizeHelper {

    /**
     * API < 17, 使用 EGL10 获取最大纹理
     *
     * @return int
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static int queryMaxTextureSizeEgl10() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Fills version with the EGL major and minor numbers; the values are not used afterwards.
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];
        // Asks for an RGB color buffer at level 0 that can back a pbuffer surface; EGL_NONE ends
        // the list.
        int[] configurationAttributes = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER, EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE,
                EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE
        };
        javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[1];
        // At most one config is wanted, and totalConfigurations receives how many matched. Zero
        // ends the query with 0.
        egl.eglChooseConfig(display, configurationAttributes, configs, 1, totalConfigurations);
        if (totalConfigurations[0] == 0) {
            return 0;
        }
        int[] attributes = {
                EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE
        };
        // The surface only has to exist so the context can be made current; the limit being read
        // does not depend on its size.
        javax.microedition.khronos.egl.EGLSurface surface = egl.eglCreatePbufferSurface(display, configs[0], attributes);
        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE
        };
        javax.microedition.khronos.egl.EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttributes);
        // glGetIntegerv reads from the context current on this thread, so the query has to come
        // after this call.
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // Unbinding first lets the surface and context be released right away, since EGL defers
        // destroying objects that are still current.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        // maxSize was filled before teardown, so its value is still valid here.
        return maxSize[0];
    }

    /**
     * API >= 17, 使用 EGL14 获取最大纹理
     *
     * @return int
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int queryMaxTextureSizeEgl14() {
        android.opengl.EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The two offsets put the major version in version[0] and the minor version in version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        // Same request as the EGL10 path plus EGL_OPENGL_ES2_BIT, so the config can host the ES 2
        // context created below.
        int[] attributes = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER, EGL14.EGL_LEVEL, 0, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
        };
        android.opengl.EGLConfig[] configs = new android.opengl.EGLConfig[1];
        int[] totalConfigurations = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, totalConfigurations, 0);
        if (totalConfigurations[0] == 0) {
            return 0;
        }
        int[] surfaceAttributes = {
                EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE
        };
        android.opengl.EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttributes, 0);
        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
        };
        android.opengl.EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        // Queried through GLES20 to match the version 2 context that is current.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    /**
     * 返回设备的最大纹理大小
     *
     * @return int 返回纹理大小
     */
    public static int getMaxTextureSize() {
        try {
            // JELLY_BEAN_MR1 is API 17, the first level where the EGL14 path is used.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    ? queryMaxTextureSizeEgl14() : queryMaxTextureSizeEgl10();
        } catch (Exception e) {
            // Any failure is reported as 0, the same value as "no config found", so callers cannot
            // tell the two cases apart.
            return 0;
        }
    }
}
