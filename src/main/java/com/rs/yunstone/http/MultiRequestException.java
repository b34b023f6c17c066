/*
 * Checked IOException subtype with no message or state of its own.
 */
package com.rs.yunstone.http;

import java.io.IOException;

public class MultiRequestException extends IOException {
}
