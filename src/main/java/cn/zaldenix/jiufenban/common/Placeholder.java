/*
 * Declares an empty class with no fields or methods.
 */
package cn.zaldenix.jiufenban.common;

public class Placeholder {
}
