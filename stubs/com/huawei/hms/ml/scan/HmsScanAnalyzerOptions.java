// Stand-in for Huawei ScanKit's HmsScanAnalyzerOptions (scan formats); the callers pass none.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
