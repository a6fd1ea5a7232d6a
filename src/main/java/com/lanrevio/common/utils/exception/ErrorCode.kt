/*
 * Error codes, each with the message text that PhoenixException reports.
 */
package com.lanrevio.common.utils.exception

enum class ErrorCode(val message: String) {
    E1001("ファイルの読み込みに失敗しました"),
    E1002("ファイルの書き込みに失敗しました"),
    E1003("コマンドが見つかりませんでした")
}
