/*
 * Checks, for two separate temporary build directories, that settingsFor names the root project
 * atm, that run() returns atm, and that the script's origin identifier stays the same fixed value.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsHostTest {
  @Test
  void namesTheRootProjectOfEachBuildAndTellsItsOrigin(@TempDir File first, @TempDir File second) {
    for (File buildDir : new File[] {first, second}) {
      settings_3lhf35ddpf5wmymtuagdh4mcj script = new settings_3lhf35ddpf5wmymtuagdh4mcj();
      var settings = SettingsHost.settingsFor(buildDir, script);
      assertEquals("atm", script.run());
      assertEquals("atm", settings.getRootProject().getName());
      assertEquals("_BuildScript__e887354232788ad92918c0f613e1205c", ScriptOriginUtil.getOriginClassIdentifier(script));
    }
  }
}
