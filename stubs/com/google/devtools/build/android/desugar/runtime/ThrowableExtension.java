// Stand-in for desugar's runtime ThrowableExtension (com.google.devtools.build.android.desugar.runtime), which the
// compiled code calls in place of Throwable methods.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, java.io.PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
