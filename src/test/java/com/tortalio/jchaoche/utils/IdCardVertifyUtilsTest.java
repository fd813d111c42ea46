/*
 * Checks IDCardValidate's return value: an empty string for a valid 15- or 18-digit number and a
 * specific message for each kind of fault. The second valid case shows that surrounding spaces and
 * a lowercase x are accepted.
 */
package com.tortalio.jchaoche.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class IdCardVertifyUtilsTest {
    private final IdCardVertifyUtils mUtils = new IdCardVertifyUtils();

    @Test
    public void validNumbersPass() {
        assertEquals("", mUtils.IDCardValidate("11010519491231002X"));
        assertEquals("", mUtils.IDCardValidate(" 11010519491231002x "));
        assertEquals("", mUtils.IDCardValidate("440301199003071230"));
        assertEquals("", mUtils.IDCardValidate("110105491231002"));
    }

    @Test
    public void invalidNumbersGiveTheReason() {
        // The same digits as the first valid number, with 1 in place of X, so only the check digit
        // is wrong.
        assertEquals("身份证号码校验位错误，不是有效的身份证号码。", mUtils.IDCardValidate("110105194912310021"));
        // Month 13 and a birthday in the future, each with a right check digit.
        assertEquals("身份证号码中的出生日期无效。", mUtils.IDCardValidate("110105194913310021"));
        assertEquals("身份证号码中的出生日期不在有效范围内。", mUtils.IDCardValidate("110105209901010020"));
        // A 15-digit number whose date part 490231 is not a real day.
        assertEquals("身份证号码中的出生日期无效。", mUtils.IDCardValidate("110105490231002"));
        // 16 characters, neither 15 nor 18.
        assertEquals("身份证号码长度应为15位或18位。", mUtils.IDCardValidate("1101051949123100"));
        assertEquals("身份证号码前17位应全部为数字。", mUtils.IDCardValidate("1101051949123100AX"));
        assertEquals("身份证号码最后一位应为数字或X。", mUtils.IDCardValidate("11010519491231002Y"));
    }
}
