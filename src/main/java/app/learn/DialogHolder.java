/*
 * Carries no state; passed as the owner argument to the dialog click listeners.
 */
package app.learn;

public class DialogHolder
{
}
