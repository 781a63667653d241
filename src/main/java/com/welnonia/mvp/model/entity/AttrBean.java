/*
 * Empty class with no fields or methods; it holds nothing.
 */
package com.welnonia.mvp.model.entity;

public class AttrBean {
}
