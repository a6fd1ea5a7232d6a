package com.lanrevio

fun main(args: Array<String>) {
}
