/*
 * Tests MAC lookups against the maker table: isTrueMac gives 1 or 0, including for null, and
 * getCompany gives a maker name or falseMac.
 */
package com.welritix.datascience.tools

import org.junit.Assert.assertEquals
import org.junit.{Before, Test}

class MacCheckTest {

  @Before
  def loadTable(): Unit = {
    // trueMac is shared mutable state, so it is reloaded from the file before each test.
    MacCheck.trueMac = MacCheck.getMacManufacturerMap("data/datacenter/macCompany.txt")
  }

  @Test
  def isTrueMacKnowsListedMakersInAnyCase(): Unit = {
    assertEquals(1, MacCheck.isTrueMac("00:50:56:C0:00:08"))
    assertEquals(1, MacCheck.isTrueMac("B8:27:eb:12:34:56"))
    assertEquals(0, MacCheck.isTrueMac("12:34:56:78:9A:BC"))
    assertEquals(0, MacCheck.isTrueMac(null))
  }

  @Test
  def getCompanyNamesTheMaker(): Unit = {
    assertEquals("VMware, Inc.", MacCheck.getCompany("00:50:56:C0:00:08"))
    assertEquals("falseMac", MacCheck.getCompany("12:34:56:78:9A:BC"))
  }

}
