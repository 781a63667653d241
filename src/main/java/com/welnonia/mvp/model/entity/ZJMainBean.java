/*
 * Declares an empty entity class with no fields or behaviour.
 */
package com.welnonia.mvp.model.entity;

public class ZJMainBean {
}
