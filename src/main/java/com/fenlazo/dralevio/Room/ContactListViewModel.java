/*
 * Exposes the contact list to UI observers and queues new contacts for insertion. Both go through
 * a ContactRepository created from the application.
 */
package com.fenlazo.dralevio.Room;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class ContactListViewModel extends AndroidViewModel {

    public LiveData<List<PhoneContactBean>> contacts;
    public ContactRepository repository;

    public ContactListViewModel(@NonNull Application application) {
        super(application);

        repository = new ContactRepository(application);
    }

    public LiveData<List<PhoneContactBean>> getContacts() {

        // The list is fetched on first use only, so later callers share one LiveData instead of
        // starting another query.
        if (contacts == null) {

            contacts = repository.getAllContact();
        }

        return contacts;

    }

    public void insertContact(PhoneContactBean contactBean) {
        // Runs on an AsyncTask that skips the insert when a contact with the same number already
        // exists. The returned row id is discarded.
        new ContactRepository.InsertContactTask(repository.contactDao).execute(new PhoneContactBean[]{contactBean});
    }


}
