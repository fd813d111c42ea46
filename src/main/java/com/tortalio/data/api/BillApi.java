/*
 * Declares an empty class with no members.
 */
package com.tortalio.data.api;

public class BillApi {
}
