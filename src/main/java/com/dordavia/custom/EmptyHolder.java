/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dordavia.custom;

class EmptyHolder {
}
