/*
 * Wraps the database's ContactDao. Reads return the DAO's LiveData as is. Inserts go through
 * InsertContactTask, which first looks up the number and inserts only when no contact with it is
 * stored, all on an AsyncTask thread.
 */
package com.fenlazo.dralevio.Room;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ContactRepository {

    public ContactDao contactDao;

    public ContactRepository(Application application) {
        contactDao = AppDatabase.getInstance(application).contactDao();
    }

    public LiveData<List<PhoneContactBean>> getAllContact() {
        return contactDao.getAllContact();
    }


    public static final class InsertContactTask extends AsyncTask<PhoneContactBean, Void, Long> {
        public ContactDao contactDao;

        public InsertContactTask(ContactDao contactDao) {
            this.contactDao = contactDao;
        }

        // Inserts the contact only when no contact with the same number is stored yet
        @Override
        public final Long doInBackground(PhoneContactBean... phoneContactBeans) {
            // Only the first bean is used. An empty argument array throws
            // ArrayIndexOutOfBoundsException.
            Object result = this.contactDao.getSingleContact(phoneContactBeans[0].getContact());

            // Stays 0 when the number already exists, so a result of 0 signals a skipped
            // duplicate.
            long contact = 0;

            if (result == null) {
                phoneContactBeans[0].getContact();
                contact = this.contactDao.insert(phoneContactBeans[0]);
            }
            return contact;
        }
    }


}
