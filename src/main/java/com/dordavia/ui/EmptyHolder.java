/*
 * Declares an empty public class with no members.
 */
package com.dordavia.ui;

public class EmptyHolder {
}
