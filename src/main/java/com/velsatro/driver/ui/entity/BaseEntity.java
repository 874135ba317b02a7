/*
 * Marker interface with no methods that makes an implementing entity Serializable.
 */
package com.velsatro.driver.ui.entity;

import java.io.Serializable;

public interface BaseEntity extends Serializable {
    /*
        实体类序列化，使用BaseEntity作为标识
    */
}
