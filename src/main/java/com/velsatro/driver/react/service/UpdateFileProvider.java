/*
 * Subclasses FileProvider without changes, inheriting all of its file sharing behaviour.
 */
package com.velsatro.driver.react.service;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
