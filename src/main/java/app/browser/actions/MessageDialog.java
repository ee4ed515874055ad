/*
 * Empty AppCompatActivity subclass that adds nothing to its superclass.
 */
package app.browser.actions;

public class MessageDialog extends android.support.v7.app.AppCompatActivity {

}
