/*
 * Checks how ApiException splits a service error message: the error code is read from an "Error
 * Code:" field and the localized message is the text before the first "(", with the space before
 * it kept.
 */
package app.error2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiExceptionTest {

    @Test
    public void theErrorCodeAndTheMessageComeFromTheServiceFormat() {
        // The text before "(" becomes the message, and the error code is the value after "Error
        // Code: ", which here ends at the next ";".
        ApiException e = new ApiException("User is not confirmed. (Service: AmazonCognitoIdentityProvider; "
                + "Status Code: 400; Error Code: UserNotConfirmedException; Request ID: 7f3a)", null);
        assertEquals("UserNotConfirmedException", e.getErrorCode());
        assertEquals("User is not confirmed. ", e.getLocalizedMessage());

        // With no parenthesis and no code field, the code is null and the message is the whole
        // text.
        ApiException plain = new ApiException("Operation requires a signed-in state", null);
        assertNull(plain.getErrorCode());
        assertEquals("Operation requires a signed-in state", plain.getLocalizedMessage());
    }

    @Test
    public void anUnclosedOrPlainParenthesisStillGivesTheMessage() {
        // There is no closing ")", so the code runs to the end of the text and the message still
        // stops at the "(".
        ApiException unclosed = new ApiException("Password did not conform with policy (Error Code: InvalidPasswordException", null);
        assertEquals("InvalidPasswordException", unclosed.getErrorCode());
        assertEquals("Password did not conform with policy ", unclosed.getLocalizedMessage());

        // A parenthesis without an "Error Code:" field still cuts off the message, but the code
        // stays null.
        ApiException note = new ApiException("Unable to reach the server (check your connection)", null);
        assertNull(note.getErrorCode());
        assertEquals("Unable to reach the server ", note.getLocalizedMessage());
    }
}
