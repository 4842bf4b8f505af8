/*
 * Maps a latitude/longitude pair to district and city names and returns them as a small JSON
 * string. Polygons are read once into buckets, keyed by the longest geohash prefix their vertices
 * share or by "BIG" when they share none. A code-to-name table is read alongside them, and both
 * sit in shared vars filled on first use. A lookup tries the point's prefixes from longest to
 * shortest and tests the polygons in each matching bucket.
 */
package com.welritix.datascience.tools

import scala.collection.mutable
import scala.io.Source

object SearchLocationName {

  /**
   * Filled only while empty, so file paths passed on later calls are ignored.
   */
  var geoPoly = Map[String, Set[(String, Array[(Double, Double)])]]()
  var codeName = Map[String, String]()

  def getLocationName(lat: Double, lng: Double, districtPolyPath: String, codeNamePath: String): String = {
    val point = (lat, lng)
    var flag = "2000"
    var districtName = ""
    var cityName = ""

    if (point != (0.0, 0.0)) {

      if (geoPoly.isEmpty)
        geoPoly = getCodeGeoArray(districtPolyPath)
      if (codeName.isEmpty)
        codeName = getCodeName(codeNamePath)

      val code = getCode(point, geoPoly)
      if (code == "null") {
        flag = "0"
      } else {
        districtName = getDistrict(code, codeName)
        cityName = getCity(code, codeName)
      }
    }

    s"""{"code":$flag,"city":"$cityName","district":"$districtName"}"""
  }

  def getSegment(min: Double, max: Double, distinct: Double): Array[Double] = {
    (for (i <- 1 to ((max - min) / 0.05).toInt) yield min + i * 0.05).toArray
  }

  def getMaxSamePre(latlngs: Array[(Double, Double)]): String = {
    val geohashes = for (latlng <- latlngs if latlng != null)
      yield GeoHash.encode(latlng._1, latlng._2, 7)
    var maxSamePre = ""

    // longest geohash prefix shared by all points, starting from precision 7
    var i = 7
    // Empty input has no single distinct prefix at any length, so it falls through to "BIG".
    while (i > 0 && maxSamePre.length == 0) {
      if (geohashes.map(str => str.substring(0, i)).distinct.length == 1) maxSamePre = geohashes(0).substring(0, i)
      i -= 1
    }

    if (maxSamePre.length > 0) maxSamePre else "BIG"
  }

  def getCodeGeoArray(path: String): Map[String, Set[(String, Array[(Double, Double)])]] = {

    val geoSet = mutable.HashMap.empty[String, Set[(String, Array[(Double, Double)])]]

    val source = Source.fromFile(path)
    try source.getLines foreach (row => {
      // Each row needs exactly three tab-separated fields, or a MatchError is thrown; the vertices
      // are comma pairs split by semicolons.
      val Array(code, _, poly) = row.split("\t")
      val polyArray = poly.split(";").map(p => (p.split(",")(0).toDouble, p.split(",")(1).toDouble))
      val geo = getMaxSamePre(polyArray)
      val set = geoSet.getOrElse(geo, Set.empty[(String, Array[(Double, Double)])]) ++ Set((code, polyArray))
      geoSet += (geo -> set)
    }) finally source.close()

    geoSet.toMap

  }

  def getCodeName(path: String): Map[String, String] = {
    val source = Source.fromFile(path)
    try source.getLines().map(row => (row.split("\t")(0), row.split("\t")(1))).toMap finally source.close()
  }

  def getProvince(code: String, codeName: Map[String, String]): String = {
    // For example, "110105" becomes "110000"; an unknown code throws NoSuchElementException.
    val provinceCode = code.take(2) + "0000"
    codeName(provinceCode)
  }

  def getDistrict(code: String, codeName: Map[String, String]): String = {
    codeName(code)
  }

  def getCity(code: String, codeName: Map[String, String]): String = {
    // For example, "110105" looks up "110100".
    val cityCode = code.take(4) + "00"
    codeName(cityCode)
  }

  def getCode(point: (Double, Double), cityPoly: Map[String, Set[(String, Array[(Double, Double)])]]): String = {
    val geoHash = GeoHash.encode(point, 8)
    var areaCode = "null"
    // A polygon is bucketed under its vertices' shared prefix, so the point's prefix of that
    // length reaches it; lengths 7 down to 1 are tried first, then "BIG".
    for (i <- 7 to 0 by -1) {
      val key = if (i > 0) geoHash.substring(0, i) else "BIG"
      cityPoly.get(key) match {
        // The filter skips further tests once a code is set, so the first containing polygon wins;
        // if none contains the point, "null" stays.
        case Some(cityPoints) => cityPoints.withFilter(s => areaCode.equals("null")).foreach(s =>
          if (Convert.isPolyContainsPt(s._2, point)) areaCode = s._1
        )
        case None =>
      }
    }
    areaCode
  }

}
