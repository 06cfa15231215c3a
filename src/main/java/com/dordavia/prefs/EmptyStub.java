/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dordavia.prefs;

public class EmptyStub {
}
