/*
 * Mutable int box. value is public, so it can be read and written directly or through the
 * accessors.
 */
package com.dordavia.rx;

public class ValueHolder {
    public ValueHolder(){

    }

    public ValueHolder(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int value;

}
