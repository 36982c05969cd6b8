exist = true;
