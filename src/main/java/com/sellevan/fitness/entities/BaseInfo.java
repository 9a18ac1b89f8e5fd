/*
 * Gives each subclass Java serialization and a shallow clone through Object.clone.
 */
package com.sellevan.fitness.entities;

import java.io.Serializable;

public class BaseInfo implements Serializable, Cloneable{

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
