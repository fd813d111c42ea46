/*
 * Runs the same inputs through isNumeric in two of the StringUtils classes and isMobileNo in all
 * three, requiring every class to agree on every input. Accepted and rejected cases are checked in
 * separate loops, with each input passed as the failure message.
 */
package com.tortalio.jchaoche.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The number checks, in each of the three StringUtils. */
public class StringUtilsTest {

    @Test
    public void numbersAndMobileNumbersAreTold() {
        // Negative and decimal numbers count as numeric; a letter or a second dot does not.
        for (String number : new String[]{"12", "-1", "3.5"}) {
            assertTrue(number, StringUtils.isNumeric(number) && com.tortalio.data.StringUtils.isNumeric(number));
        }
        for (String text : new String[]{"1a", "12a3", "1.2.3"}) {
            assertFalse(text, StringUtils.isNumeric(text) || com.tortalio.data.StringUtils.isNumeric(text));
        }
        for (String phone : new String[]{"13812345678", "14712345678", "16612345678", "17712345678", "19912345678"}) {
            assertTrue(phone, StringUtils.isMobileNo(phone) && com.tortalio.data.StringUtils.isMobileNo(phone)
                    && com.tortalio.data.utils.StringUtils.isMobileNo(phone));
        }
        // Rejected: a second digit of 2, and 10 or 12 digits instead of 11.
        for (String phone : new String[]{"12812345678", "1381234567", "138123456789"}) {
            assertFalse(phone, StringUtils.isMobileNo(phone) || com.tortalio.data.StringUtils.isMobileNo(phone)
                    || com.tortalio.data.utils.StringUtils.isMobileNo(phone));
        }
    }
}
