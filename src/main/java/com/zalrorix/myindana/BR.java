/*
 * Holds one int constant, _all, fixed at zero, and nothing else.
 */
package com.zalrorix.myindana;

public class BR {
    public static final int _all = 0;
}
