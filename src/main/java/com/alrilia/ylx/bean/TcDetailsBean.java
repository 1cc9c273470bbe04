/*
 * Declares an empty class whose only member is an empty nested ExampleBean class.
 */
package com.alrilia.ylx.bean;

public class TcDetailsBean {
    public static class ExampleBean {
    }
}
