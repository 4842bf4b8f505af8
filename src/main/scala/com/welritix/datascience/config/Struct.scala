/*
 * Prints the part of a sample string from its first "t": in "aatss" that "t" is at index 2, so
 * drop(2) prints "tss".
 */
package com.welritix.datascience.config

object Struct {

  def main(args: Array[String]) {
    val y ="aatss"
    println(y.drop(y.indexOf("t")))
  }

}
