/*
 * Plain holder pairing a name with a value; both fields are public and can be changed.
 */
package com.melvenex.swapshop.library.utils;

    class NameValuePair {
        public String name;
        public String seek_value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.seek_value = value;
        }
    }
