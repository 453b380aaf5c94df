/*
 * Builds CredentialsSelectorViewModel instances for the Android ViewModelProvider, handing each
 * one the vault key id and the two importers captured at construction; any other requested class
 * is rejected.
 */
package app.obleza.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsSelectorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final VaultKeyId targetVaultKeyId;
    private final KeyImporter importSshKeyUseCase;
    private final CertificateImporter importCertificateUseCase;

    public CredentialsSelectorViewModelFactory(
            final VaultKeyId targetVaultKeyId,
            final KeyImporter importSshKeyUseCase,
            final CertificateImporter importCertificateUseCase) {
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(importSshKeyUseCase, "importSshKeyUseCase");
        Intrinsics.checkNotNullParameter(importCertificateUseCase, "importCertificateUseCase");
        this.targetVaultKeyId = targetVaultKeyId;
        this.importSshKeyUseCase = importSshKeyUseCase;
        this.importCertificateUseCase = importCertificateUseCase;
    }

    @Override
    public ViewModel create(final Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts CredentialsSelectorViewModel itself or any supertype of it,
        // such as ViewModel, and rejects subclasses and unrelated classes with an
        // IllegalArgumentException naming the class.
        if (!modelClass.isAssignableFrom(CredentialsSelectorViewModel.class)) {
            throw new IllegalArgumentException(
                    "Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        // A fresh view model on each call; the same three dependencies are shared by every
        // instance this factory creates.
        return new CredentialsSelectorViewModel(
                this.targetVaultKeyId,
                this.importSshKeyUseCase,
                this.importCertificateUseCase);
    }
}
