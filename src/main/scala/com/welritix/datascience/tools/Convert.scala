package com.welritix.datascience.tools

object Convert {

  /**
    * Even-odd ray casting over the ring of (lat, lng) vertices, its last vertex joined to the
    * first; concave polygons too.
    */
  def isPolyContainsPt(poly: Array[(Double, Double)], point: (Double, Double)): Boolean = {
    val (lat, lng) = point
    var inside = false
    var j = poly.length - 1
    for (i <- poly.indices) {
      val (latI, lngI) = poly(i)
      val (latJ, lngJ) = poly(j)
      if ((latI > lat) != (latJ > lat) && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI)
        inside = !inside
      j = i
    }
    inside
  }

}
