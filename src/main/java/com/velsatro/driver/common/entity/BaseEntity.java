package com.velsatro.driver.common.entity;

import java.io.Serializable;

/**
 * Entity返回值父类
 */
public interface BaseEntity extends Serializable {
}
