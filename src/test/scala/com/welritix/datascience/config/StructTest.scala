/*
 * Runs Struct.main with no arguments, captures its console output via Console.withOut, and expects
 * the trimmed text to be tss.
 */
package com.welritix.datascience.config

import java.io.ByteArrayOutputStream

import org.junit.Assert.assertEquals
import org.junit.Test

class StructTest {

  @Test
  def mainPrintsTheTailFromTheFirstT(): Unit = {
    val out = new ByteArrayOutputStream
    Console.withOut(out)(Struct.main(Array()))
    assertEquals("tss", out.toString.trim)
  }

}
