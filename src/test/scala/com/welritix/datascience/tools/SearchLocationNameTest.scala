/*
 * Tests location lookups on the sample district and code-name files, which return JSON with code,
 * city and district. It also checks the province, segment and geohash helpers.
 */
package com.welritix.datascience.tools

import org.junit.Assert.{assertArrayEquals, assertEquals}
import org.junit.Test

class SearchLocationNameTest {

  def locate(lat: Double, lng: Double): String =
    SearchLocationName.getLocationName(lat, lng, "data/districtPoly.txt", "data/codeName.txt")

  @Test
  def pointsInsideDistrictsGiveTheirDistrictAndCity(): Unit = {
    assertEquals("""{"code":2000,"city":"Harbin","district":"Nangang District"}""", locate(45.73, 126.70))
    // Wuchang crosses 45 degrees north, so its vertices share no prefix and it is filed under "BIG".
    assertEquals("""{"code":2000,"city":"Harbin","district":"Wuchang"}""", locate(44.9, 127.2))
  }

  @Test
  def pointInTheNotchOfAConcaveDistrictIsInNone(): Unit = {
    assertEquals("""{"code":2000,"city":"Harbin","district":"Daoli District"}""", locate(45.72, 126.56))
    // This point falls in no polygon, so code is 0 and both names are empty.
    assertEquals("""{"code":0,"city":"","district":""}""", locate(45.77, 126.56))
  }

  @Test
  def originSkipsTheLookup(): Unit = {
    // Unlike a miss, the origin keeps code 2000 but has empty names.
    assertEquals("""{"code":2000,"city":"","district":""}""", locate(0.0, 0.0))
  }

  @Test
  def provinceOfADistrict(): Unit = {
    val codeName = SearchLocationName.getCodeName("data/codeName.txt")
    assertEquals("Heilongjiang Province", SearchLocationName.getProvince("230103", codeName))
  }

  @Test
  def segmentStepsByFiveHundredths(): Unit = {
    // Expects values 0.05 apart, from just past 0.0 up to 0.2 inclusive; 1e-9 absorbs
    // floating-point rounding.
    assertArrayEquals(Array(0.05, 0.1, 0.15, 0.2), SearchLocationName.getSegment(0.0, 0.2, 0.1), 1e-9)
  }

  @Test
  def geoHashOfAPublishedPoint(): Unit = {
    // Eleven characters hold 55 bits, alternating between longitude and latitude, with longitude
    // first.
    assertEquals("u4pruydqqvj", GeoHash.encode((57.64911, 10.40744), 11))
  }

}
