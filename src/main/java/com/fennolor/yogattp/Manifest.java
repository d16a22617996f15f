/*
 * Holds this app's C2D_MESSAGE permission name as a constant for code to refer to.
 */
package com.fennolor.yogattp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE
            = "com.fennolor.yogattp.permission.C2D_MESSAGE";
    }
}
