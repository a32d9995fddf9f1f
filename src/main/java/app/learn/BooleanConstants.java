/*
 * Holds one shared boxed false value, Boolean.FALSE, for other code.
 */
package app.learn;

public class BooleanConstants {
    public static final Boolean FALSE_FLAG = Boolean.FALSE;
}
