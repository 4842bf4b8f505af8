package com.welritix.datascience

import com.welritix.datascience.tools.{MacCheck, SearchLocationName}

/**
  * Looks up the sample districts of data/, and two MAC addresses in the maker table that
  * MacCheck reads from Variable.trueMacPath.
  */
object Example {

  def main(args: Array[String]): Unit = {
    val poly = "data/districtPoly.txt"
    val names = "data/codeName.txt"
    println(SearchLocationName.getLocationName(45.73, 126.70, poly, names))
    println(SearchLocationName.getLocationName(40.0, 116.4, poly, names))
    println(SearchLocationName.getLocationName(0.0, 0.0, poly, names))
    println(SearchLocationName.getProvince("230103", SearchLocationName.codeName))
    println(SearchLocationName.getSegment(0.0, 0.2, 0.1).mkString(" "))
    println(MacCheck.isTrueMac("00:50:56:C0:00:08") + " " + MacCheck.getCompany("00:50:56:C0:00:08"))
    println(MacCheck.isTrueMac("12:34:56:78:9A:BC") + " " + MacCheck.getCompany("12:34:56:78:9A:BC"))
  }

}
