/*
 * Empty Serializable class with a public no-argument constructor.
 */
package com.ixvera.logistics.base;

import java.io.Serializable;

public class BasicBean implements Serializable {
    public BasicBean() {
    }
}
