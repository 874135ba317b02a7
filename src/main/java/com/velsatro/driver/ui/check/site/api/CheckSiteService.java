/*
 * Empty interface in the check-site api package that declares no methods or endpoints.
 */
package com.velsatro.driver.ui.check.site.api;

public interface CheckSiteService {

}
