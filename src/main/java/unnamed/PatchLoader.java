/*
 * Installs code patches. Bundled containers under the hppatchs asset folder are copied into the
 * app's files directory. Each container is checked by magic, optionally upgraded with a matching
 * diff from hp_update, and unpacked into hp_patch_load/component. A DexClassLoader is then built
 * over the unpacked dex files. Calls run loadPatchClassLoader, extractPatches, parsePatchDir,
 * applyPatchFile, mergeWithUpdate, writePatchEntries in turn, with PatchPrefs flags shared between
 * steps. Failures are caught and turned into null or false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.component.modulelinker.patch.LelinkPatch;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;

public class PatchLoader {
    /**
     * Set on each loadPatchClassLoader call before any early return, and used as the subfolder of
     * the jni directory.
     */
    public static String patchKey;

    /**
     * Returns null when nothing is unpacked or anything throws. Otherwise the app's class loader
     * is the parent.
     */
    public ClassLoader loadPatchClassLoader(Context context, String... strs) {
        // Must run before extractPatches, which reads and writes flags through
        // PatchPrefs.getInstance().
        PatchPrefs.init(context);
        String extractPatchFileIfNeed = extractPatches(context);
        patchKey = FileUtils2.resolveJniDir(strs);
        if (TextUtils.isEmpty(extractPatchFileIfNeed)) {
            return null;
        }
        File[] listFiles = new File(extractPatchFileIfNeed + File.separator + "component").listFiles();
        if (listFiles == null || listFiles.length <= 0) {
            return null;
        }
        try {
            int length = listFiles.length;
            String libraryPath = null;
            String dexPath = "";
            for (int i = 0; i < length; i++) {
                File file = listFiles[i];
                // A name ending in jni gives the native library path. If several match, the last
                // one listed wins. With none, the library path stays null.
                if (file.getName().endsWith("jni")) {
                    libraryPath = file.getAbsolutePath() + File.separator + patchKey;
                } else if (file.getName().endsWith("dex")) {
                    // Dex files are joined with the path separator. Example: a.dex and b.dex give
                    // "/.../a.dex:/.../b.dex".
                    if (!TextUtils.isEmpty(dexPath)) {
                        dexPath = dexPath + File.pathSeparator;
                    }
                    dexPath = dexPath + file.getAbsolutePath();
                }
            }
            // Output folder for the class loader, created if missing. If it cannot be created, no
            // loader is returned.
            File file = new File(context.getFilesDir() + File.separator + "/hpplay/dex/");
            if (file.exists() || file.mkdirs()) {
                String message = " no new patch " + libraryPath;
                return new DexClassLoader(dexPath, file.getAbsolutePath(), libraryPath, context.getClassLoader());
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the absolute path of hp_patch_load. Returns null when the copied patch folder has no
     * files or an IOException occurs.
     */
    public final String extractPatches(Context context) {
        try {
            String[] list = context.getAssets().list("hppatchs");
            String patchDirPath = context.getFilesDir().getAbsolutePath() + File.separator + "hppatchs";
            File loadDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "hp_patch_load");
            File updateDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "hp_update");
            // Both flags are cleared before the checks below read them.
            PatchPrefs.getInstance().putBoolean("not_first_load", false);
            PatchPrefs.getInstance().putBoolean("is_parsed", false);
            // Copy the bundled patches out of the assets
            if (!PatchPrefs.getInstance().getBoolean("not_first_load", false)) {
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        // Each asset is copied under its own name into files/hppatchs. If
                        // createFile returns null, that asset is skipped.
                        File target = FileUtils2.createFile(patchDirPath + File.separator + list[i]);
                        if (target != null) {
                            FileUtils2.copyStream(target, context.getAssets().open("hppatchs" + File.separator + list[i]));
                        }
                    }
                }
                PatchPrefs.getInstance().putBoolean("not_first_load", true);
            }
            File[] listFiles = updateDir.listFiles();
            // Unpacks again when the parsed flag is unset or hp_update holds any file, so new
            // diffs get merged. Otherwise the earlier output folder is returned as is.
            if (!PatchPrefs.getInstance().getBoolean("is_parsed", false) || (listFiles != null && listFiles.length > 0)) {
                File patchDir = new File(patchDirPath);
                File[] patchFiles = patchDir.listFiles();
                if (patchFiles != null && patchFiles.length > 0) {
                    parsePatchDir(patchDir, loadDir);
                    return loadDir.getAbsolutePath();
                }
                return null;
            }
            return loadDir.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public final void parsePatchDir(File file, File outputDir) {
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File patchFile : listFiles) {
                applyPatchFile(patchFile, outputDir);
            }
            // Set once every file has been tried, whatever each applyPatchFile returned.
            PatchPrefs.getInstance().putBoolean("is_parsed", true);
        }
    }

    /**
     * Returns false when the magic does not end with lelink, when anything throws, or when writing
     * the entries fails.
     */
    public final boolean applyPatchFile(File file, File outputDir) {
        boolean writePatchEntries;
        try {
            byte[] headerBytes = new byte[20];
            FileUtils2.readBytes(file, 0L, headerBytes);
            PatchHeader binaryPatchHeader = new BinaryPatchHeader(headerBytes);
            if (!binaryPatchHeader.getMagic().endsWith("lelink")) {
                return false;
            }
            // The payload starts right after the 20-byte header, with the length given in the
            // header.
            byte[] payload = new byte[binaryPatchHeader.getDataLength()];
            FileUtils2.readBytes(file, 20L, payload);
            if (binaryPatchHeader.isEncoded()) {
                payload = FileUtils2.decode(payload);
            }
            byte[] mergeWithUpdate = mergeWithUpdate(payload, binaryPatchHeader.getVersion(), binaryPatchHeader.getId(), file);
            writePatchEntries = writePatchEntries(mergeWithUpdate, outputDir);
        } catch (Exception e) {
            writePatchEntries = false;
        }
        return writePatchEntries;
    }

    // Merges a newer matching update diff into the patch data and rewrites the patch file
    public final byte[] mergeWithUpdate(byte[] data, int version, int id, File file) {
        // For a patch at files/hppatchs/x this resolves to files, so updates are read from
        // files/hp_update.
        String parent = file.getParentFile().getParent();
        File updateDir = new File(parent + File.separator + "hp_update");
        if (updateDir.exists() && updateDir.listFiles().length > 0) {
            for (File updateFile : updateDir.listFiles()) {
                try {
                    // Update files carry a 24-byte header, and the diff starts right after it.
                    byte[] headerBytes = new byte[24];
                    FileUtils2.readBytes(updateFile, 0L, headerBytes);
                    PatchHeader binaryPatchHeader = new BinaryPatchHeader(headerBytes);
                    // An update applies only when it is tagged lpatch, has the same id and has a
                    // strictly higher version. Example: a version 3 patch takes a version 4 update
                    // but skips another version 3 update.
                    if (binaryPatchHeader.getMagic().equals("lpatch") && binaryPatchHeader.getId() == id && binaryPatchHeader.getVersion() > version) {
                        int targetLength = binaryPatchHeader.getDataLength();
                        byte[] diff = new byte[binaryPatchHeader.getPatchLength()];
                        FileUtils2.readBytes(updateFile, headerBytes.length, diff);
                        // The diff, the current data and the merge output go through fixed temp
                        // files in hp_patch_merge, reused for every candidate.
                        File newTemp = FileUtils2.createFile(parent + File.separator + "hp_patch_merge" + File.separator + "newTemp");
                        FileUtils2.writeBytes(newTemp, false, diff);
                        File oldTemp = FileUtils2.createFile(parent + File.separator + "hp_patch_merge" + File.separator + "oldTemp");
                        FileUtils2.writeBytes(oldTemp, false, data);
                        File target = FileUtils2.createFile(parent + File.separator + "hp_patch_merge" + File.separator + "target");
                        LelinkPatch.mergePatch(oldTemp.getAbsolutePath(), newTemp.getAbsolutePath(), target.getAbsolutePath());
                        // The merge counts only if the output size equals the data length in the
                        // update header. Otherwise the next update file is tried.
                        if (targetLength == ((int) target.length())) {
                            byte[] newHeader = new byte[20];
                            binaryPatchHeader.setMagic("lelink");
                            // The update header is re-tagged lelink and cut to the 20 bytes
                            // applyPatchFile reads. It then replaces the patch file together with
                            // the merged data, so later runs start from the merged version.
                            System.arraycopy(binaryPatchHeader.toBytes(), 0, newHeader, 0, 20);
                            byte[] merged = new byte[targetLength];
                            FileUtils2.readBytes(target, 0L, merged);
                            newHeader[11] = 0;
                            file.delete();
                            file.createNewFile();
                            FileUtils2.writeBytes(file, false, newHeader, merged);
                            return merged;
                        }
                        continue;
                    }
                } catch (Exception e) {
                    // A failing update file is skipped and the loop moves to the next one.
                    continue;
                }
            }
        }
        return data;
    }

    /**
     * Type 1 records write a named file into component, and type 2 records write into
     * component/jni/<type name>. A non-positive type, a null header or any other type ends the
     * walk and returns true.
     */
    public final boolean writePatchEntries(byte[] data, File file) {
        ByteBufferReader byteBufferReader;
        try {
            byteBufferReader = new ByteBufferReader(data);
            while (true) {
                int readType = byteBufferReader.readType();
                if (readType <= 0 || byteBufferReader.readHeader() == null) {
                    break;
                } else if (readType == 1) {
                    String readFirstString = byteBufferReader.readFirstString();
                    File componentDir = new File(file.getAbsolutePath() + File.separator + "component");
                    String patchPath = componentDir.getAbsolutePath() + File.separator + readFirstString;
                    // The name is resolved canonically and must land strictly inside the target
                    // folder, so a name like ../x.dex returns false. Files written by earlier
                    // records stay on disk.
                    if (!isWithinDir(componentDir, patchPath)) {
                        return false;
                    }
                    File patchFile = FileUtils2.createFile(patchPath);
                    String message = "load patch name == > " + readFirstString;
                    FileUtils2.writeBytes(patchFile, false, byteBufferReader.readPayload());
                } else if (readType != 2) {
                    break;
                } else {
                    String readSecondString = byteBufferReader.readSecondString();
                    String typeName = byteBufferReader.getTypeName();
                    // loadPatchClassLoader later uses component/jni/<patchKey> as the library
                    // path, so these files are found only when a type name matches patchKey.
                    File jniDir = new File(file.getAbsolutePath() + File.separator + "component" + File.separator + "jni");
                    String jniPath = jniDir.getAbsolutePath() + File.separator + typeName + File.separator + readSecondString;
                    if (!isWithinDir(jniDir, jniPath)) {
                        return false;
                    }
                    File jniFile = FileUtils2.createFile(jniPath);
                    String jniMessage = "load jni  name == > " + readSecondString;
                    FileUtils2.writeBytes(jniFile, false, byteBufferReader.readPayload());
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isWithinDir(File baseDir, String path) throws IOException {
        String base = baseDir.getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // Adding the separator rejects the base folder itself and siblings sharing its prefix.
        // Example: /f/component2/x fails for base /f/component.
        return target.startsWith(base + File.separator);
    }
}
