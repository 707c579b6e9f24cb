// Stand-in for Forge's ModContainer, not Forge's code: a loaded mod's id and version.
package net.minecraftforge.fml;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final String modId;
    private final ArtifactVersion version;

    public ModContainer(String modId, String version) {
        this.modId = modId;
        this.version = new DefaultArtifactVersion(version);
    }

    public String getModId() {
        return modId;
    }

    public IModInfo getModInfo() {
        return () -> version;
    }
}
