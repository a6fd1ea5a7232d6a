/*
 * Exception whose message is taken from the given error code's message text.
 */
package com.lanrevio.common.utils.exception

class PhoenixException(code: ErrorCode) : Exception(code.message)
