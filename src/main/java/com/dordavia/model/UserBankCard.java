/*
 * Empty Serializable class whose fixed serialVersionUID keeps its serialized form stable.
 */
package com.dordavia.model;

import java.io.Serializable;

public class UserBankCard implements Serializable {

    private static final long serialVersionUID = 191273123123L;
}
