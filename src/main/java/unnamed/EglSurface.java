/*
 * Creates an EGL window surface over a Surface with the display and config of the given EglCore.
 * makeCurrent binds it with the core's context so that GL calls draw into it, and swapBuffers
 * posts the frame. The core must outlive this object, because release() still uses the core's
 * display.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface on an Android Surface, drawn with an EglCore's context. When
 * releaseSurface is true, release() also releases the Surface.
 */
public class EglSurface {
    private final EglCore core;
    private final EGLSurface eglSurface;
    private final Surface surface;
    private final boolean releaseSurface;

    public EglSurface(EglCore core, Surface surface, boolean releaseSurface) {
        this.core = core;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        // Using the core's config keeps this surface compatible with the core's context.
        eglSurface = EGL14.eglCreateWindowSurface(core.display, core.config, surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create EGL window surface");
        }
    }

    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(core.display, eglSurface, eglSurface, core.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Returns false when EGL could not post the frame; no exception is thrown.
     */
    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(core.display, eglSurface);
    }

    public void release() {
        EGL14.eglDestroySurface(core.display, eglSurface);
        if (releaseSurface) {
            surface.release();
        }
    }
}
