/*
 * Empty class with no members, holding no strings or state.
 */
package com.melvenex.iFOX.config;

public class StringConfig {
}
