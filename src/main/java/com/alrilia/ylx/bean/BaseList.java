/*
 * Declares an empty generic class with type parameter T and no members.
 */
package com.alrilia.ylx.bean;

public class BaseList<T> {
}
