/*
 * Finds the vendor of a MAC address in a tab-separated table that is read from the path in
 * Variable.trueMacPath and kept in trueMac. The lookup key is the first eight characters of the
 * lowercased address, so "00:11:22:AA:bb:cc" gives "00:11:22". isTrueMac returns 1 on a hit and 0
 * otherwise, and getCompany returns the vendor name or "falseMac".
 */
package com.welritix.datascience.tools

import java.net.URI

import com.welritix.datascience.config.Variable
import org.apache.hadoop.conf.Configuration
import org.apache.hadoop.fs.{FileSystem, Path}

import scala.io.{Codec, Source}

/**
  *
  * MacCheck.isTrueMac(String mac), return 1 or 0.
  * MacCheck.getCompany(String mac) return company name or "falseMac".
  *
  * input mac string must like 00:11:22:AA:bb:cc
  *
  */
object MacCheck extends Serializable {


  /**
   * Stays empty until the first lookup, and a table that loads empty is read again on every call.
   */
  var trueMac: Map[String, String] =Map()

  def isTrueMac(hex: String): Int = {
    if (hex==null ){
      0
    }else {
      val newHex=hex.toLowerCase
      if (trueMac.isEmpty){
        trueMac=getMacManufacturerMap(Variable.trueMacPath)
      }
      if (trueMac.contains(newHex.take(8))) {
        1
      } else 0
    }
  }

  def getCompany(hex: String): String = {
    val newHex = hex.toLowerCase
    if (trueMac.isEmpty) {
      trueMac = getMacManufacturerMap(Variable.trueMacPath)
    }
    if (trueMac.contains(newHex.take(8))) {
      trueMac(newHex.take(8))
    } else "falseMac"
  }

  def getMacManufacturerMap( path: String): Map[String, String] = {
    val conf = new Configuration()
    val fs = FileSystem.get(URI.create(path), conf)
    val hdfsInStream = fs.open(new Path(path))
    // The first tab-separated field of each line becomes the key and the second becomes the value,
    // and when a key repeats, the later line wins.
    try Source.fromInputStream(hdfsInStream, Codec.UTF8.name).getLines().map(row => row.split("\t")(0) -> row.split("\t")(1)).toMap
    finally hdfsInStream.close()
  }

}
