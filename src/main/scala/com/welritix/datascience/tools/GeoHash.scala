package com.welritix.datascience.tools

/**
  * Standard base-32 geohash. Bits alternate longitude and latitude, longitude first, each bit
  * halving the range it falls in; every five bits make one character.
  */
object GeoHash {

  private val base32 = "0123456789bcdefghjkmnpqrstuvwxyz"

  def encode(lat: Double, lng: Double, precision: Int): String = {
    var (minLat, maxLat, minLng, maxLng) = (-90.0, 90.0, -180.0, 180.0)
    val hash = new StringBuilder
    var isLng = true
    var bits = 0
    var ch = 0
    while (hash.length < precision) {
      ch <<= 1
      if (isLng) {
        val mid = (minLng + maxLng) / 2
        if (lng >= mid) { ch |= 1; minLng = mid } else maxLng = mid
      } else {
        val mid = (minLat + maxLat) / 2
        if (lat >= mid) { ch |= 1; minLat = mid } else maxLat = mid
      }
      isLng = !isLng
      bits += 1
      if (bits == 5) {
        hash += base32(ch)
        bits = 0
        ch = 0
      }
    }
    hash.toString
  }

  def encode(point: (Double, Double), precision: Int): String = encode(point._1, point._2, precision)

}
