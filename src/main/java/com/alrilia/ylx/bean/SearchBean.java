/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alrilia.ylx.bean;

public class SearchBean {
}
